/*
 * Wraps a native list of connection statuses read with moveToFirst and getNext. getNext gives
 * native code the address of a caller-supplied SfmexConnectionStatus and returns its int result.
 * Both calls act on the same native object, so any read position lives there and is shared by
 * every wrapper of that address. getCount, isEmpty and flush act on that same list.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexConnectionStatusList {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexConnectionStatusList( Long implObject) { __impl = implObject; }

   public                   SfmexConnectionStatusList()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   public int               getCount()             {  return __m1( __impl ); }
   private native int       __m1( long impl );

   public void              moveToFirst()   {        __m2( __impl ); }
   private native void      __m2( long impl );

   /**
    * A null status is sent as address 0.
    */
   public int               getNext( SfmexConnectionStatus status)   {  return __m3( __impl, (status== null)? 0 : status.__getImpl().longValue() ); }
   private native int       __m3( long impl, long status );

   public void              flush()               { __m4( __impl ); }
   private native void      __m4( long impl );

   /**
    * Returns an int, not a boolean.
    */
   public int               isEmpty()             { return __m5( __impl ); }
   private native int      __m5( long impl );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexConnectionStatusList && __impl.equals(((SfmexConnectionStatusList)obj).__impl));   }


   /**
    * Deleting sets the address to 0, and any later call on this wrapper then passes 0 to native
    * code.
    */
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
