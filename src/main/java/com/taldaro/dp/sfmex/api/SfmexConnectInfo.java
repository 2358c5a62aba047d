/*
 * Wraps native host connection details: host name and port are set from SfmexString wrappers and
 * read back in two styles. The void getters pass a caller's SfmexString by address. The
 * no-argument getters wrap the address returned by native code in a new SfmexString, or give null
 * when it is 0.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexConnectInfo {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexConnectInfo( Long implObject) { __impl = implObject; }

   public                   SfmexConnectInfo()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   public void              setHostName( SfmexString value)   {  __m1( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m1( long impl, long value );

   /**
    * The port is set as a SfmexString, not an int, and null is sent as address 0.
    */
   public void              setHostPort( SfmexString value)   {  __m2( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m2( long impl, long value );

   public void              getHostName( SfmexString value)   {  __m3( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m3( long impl, long value );

   public void              getHostPort( SfmexString value)   {  __m4( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m4( long impl, long value );

   /**
    * Returns null when native code gives address 0, and otherwise a new wrapper on every call.
    */
   public SfmexString       getHostName()             { long l =  __m5( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m5( long impl );

   public SfmexString       getHostPort()             { long l =  __m6( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m6( long impl );

   public int               hashCode()  { return __impl.hashCode();                    }
   /**
    * equals matches only SfmexConnectInfo wrappers with the same native address.
    */
   public boolean           equals(Object obj)  { return (obj instanceof SfmexConnectInfo && __impl.equals(((SfmexConnectInfo)obj).__impl));   }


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
    * While _owner is true, garbage collection frees the native object through delete. After
    * delegateDelete, only an explicit delete frees it.
    */
   public void      finalize() { if( _owner ) delete(); }
   // after this, finalize no longer frees the native object
   public void      delegateDelete()  { _owner = false; }

}
;
