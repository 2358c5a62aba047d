/*
 * Wraps a native list of commands, where add passes a SfmexCommand and an optional SfmexError by
 * address and returns the native int. getCount, flush and isEmpty act on the same native list. The
 * list is reached only through __impl, so every wrapper sharing that address works on one native
 * object. Freeing follows delete and the _owner flag.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCommandList {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexCommandList( Long implObject) { __impl = implObject; }

   public                   SfmexCommandList()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   public int               getCount()             {  return __m1( __impl ); }
   private native int       __m1( long impl );

   /**
    * Adding null passes address 0 for the command, and the Java side does no check before the
    * native call.
    */
   public int               add( SfmexCommand cmd, SfmexError errorInfo)   {  return __m2( __impl, (cmd== null)? 0 : cmd.__getImpl().longValue(), (errorInfo== null)? 0 : errorInfo.__getImpl().longValue() ); }
   private native int       __m2( long impl, long cmd, long errorInfo );

   public void              flush()               { __m3( __impl ); }
   private native void      __m3( long impl );

   /**
    * isEmpty returns an int, not a boolean, so callers test it as a number.
    */
   public int               isEmpty()             { return __m4( __impl ); }
   private native int      __m4( long impl );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCommandList && __impl.equals(((SfmexCommandList)obj).__impl));   }


   public void           delete()
   {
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
     if( ! System.getProperties().containsKey("dp.sfmex.auto.noload") )
       System.loadLibrary( System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni") );
   }

   private boolean   _owner = true;

   public void      finalize() { if( _owner ) delete(); }
   // after this, finalize no longer frees the native object
   public void      delegateDelete()  { _owner = false; }

}
;
