/*
 * Wraps a native chain status that offers a chain status code and a counter read directly, plus
 * per-message entries read one at a time into a caller's SfmexSmStatusInfo. moveToFirstSm and
 * getNextSm both act on the native object behind __impl. Any cursor they use is therefore held
 * there and shared by every wrapper with that address.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexChainStatusInfo {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexChainStatusInfo( Long implObject) { __impl = implObject; }

   public                   SfmexChainStatusInfo()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   public void              moveToFirstSm()   {        __m1( __impl ); }
   private native void      __m1( long impl );

   /**
    * The int result of __m2 is returned unchanged, and a null info is sent as address 0.
    */
   public int               getNextSm( SfmexSmStatusInfo info)   {  return __m2( __impl, (info== null)? 0 : info.__getImpl().longValue() ); }
   private native int       __m2( long impl, long info );

   public int               getChainStatus()             {  return __m3( __impl ); }
   private native int       __m3( long impl );

   /**
    * The counter is a 64-bit long, unlike the int chain status.
    */
   public long              getCounter()             {  return __m4( __impl ); }
   private native long      __m4( long impl );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexChainStatusInfo && __impl.equals(((SfmexChainStatusInfo)obj).__impl));   }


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

   /**
    * After delegateDelete, finalize skips delete, so only an explicit delete call frees the native
    * object.
    */
   public void      finalize() { if( _owner ) delete(); }
   // after this, finalize no longer frees the native object
   public void      delegateDelete()  { _owner = false; }

}
;
