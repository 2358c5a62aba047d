/*
 * Wraps a native list of connection details that grows only through addConnectInfo. No count or
 * read-back method is offered on this wrapper.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexConnectInfoList {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexConnectInfoList( Long implObject) { __impl = implObject; }

   public                   SfmexConnectInfoList()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   /**
    * Both the entry and the optional SfmexError travel as addresses, with 0 for null, and the
    * native int result is returned unchanged.
    */
   public int               addConnectInfo( SfmexConnectInfo value, SfmexError errorInfo)   {  return __m1( __impl, (value== null)? 0 : value.__getImpl().longValue(), (errorInfo== null)? 0 : errorInfo.__getImpl().longValue() ); }
   private native int       __m1( long impl, long value, long errorInfo );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexConnectInfoList && __impl.equals(((SfmexConnectInfoList)obj).__impl));   }


   public void           delete()
   {
     // Only a non-zero address is freed. Setting it back to 0 turns later delete or finalize calls
     // into no-ops.
     if ( __impl.longValue() != 0 )
     {
       __d( __impl );
       __impl = new Long(0);
     }
   }
   private native void   __d( long impl );

   // loads the JNI library unless the noload property is set
   static
   {
     // The property is tested with containsKey, so its presence alone skips loading, whatever its
     // value. The library name can be replaced through dp.sfmex.auto.apilibname.
     if( ! System.getProperties().containsKey("dp.sfmex.auto.noload") )
       System.loadLibrary( System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni") );
   }

   private boolean   _owner = true;

   public void      finalize() { if( _owner ) delete(); }
   // after this, finalize no longer frees the native object
   public void      delegateDelete()  { _owner = false; }

}
;
