/*
 * Wraps a native card profile reached through __impl, which can be created empty or copied, given
 * a name, and read back field by field. String fields come back as new SfmexString wrappers around
 * addresses from native code, or as null when that address is 0. The application list is written
 * into a SfmexSimApplicationList the caller supplies. Lifetime follows delete and the _owner flag.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCardProfile {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexCardProfile( Long implObject ) { __impl = implObject; }

   public                   SfmexCardProfile()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   /**
    * Copying from null passes address 0 to __c1.
    */
   public                   SfmexCardProfile( SfmexCardProfile obj ) { __impl = new Long( __c1( (obj==null)? 0 : obj.__getImpl().longValue() ) ); }
   private native long      __c1(  long impl );

   /**
    * Gives native code the address of the caller's SfmexString, or 0 for null. Nothing is returned
    * on the Java side.
    */
   public void              printInfo( SfmexString value )   {        __m2( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m2( long impl, long value );

   public void              setCardProfileName( SfmexString value)   {  __m3( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m3( long impl, long value );

   /**
    * Each call wraps the returned address in a new SfmexString. A 0 address yields null instead of
    * a wrapper, so callers must check before use, and the same holds for the other string getters
    * below.
    */
   public SfmexString       getCardProfileName()             { long l =  __m4( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m4( long impl );

   public SfmexString       getMask()             { long l =  __m5( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m5( long impl );

   public SfmexString       getChip()             { long l =  __m6( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m6( long impl );

   public SfmexString       getSimVendor()             { long l =  __m7( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m7( long impl );

   public SfmexString       getSfmProtocol()             { long l =  __m8( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m8( long impl );

   public SfmexString       getDescription()             { long l =  __m9( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m9( long impl );

   /**
    * Numeric fields come back as plain ints from native code, with no range check here.
    */
   public int               getMemorySize()             {  return __m10( __impl ); }
   private native int       __m10( long impl );

   public int               getMaxCounterGap()             {  return __m11( __impl ); }
   private native int       __m11( long impl );

   /**
    * Although it is named like a getter, this returns nothing. It passes the caller's list by
    * address, or 0 if null.
    */
   public void              getSimApplicationList( SfmexSimApplicationList value)   {  __m12( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m12( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   /**
    * equals holds only for another SfmexCardProfile, or a subclass, with the same address.
    */
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCardProfile && __impl.equals(((SfmexCardProfile)obj).__impl));   }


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
