/*
 * Wraps a native buffer whose address is kept in __impl, and sends each operation to a private
 * native method with that address first. Constructors get a new address from native code, either
 * empty, copied from another buffer, or built from a byte array and size. Wrapper arguments travel
 * as their addresses, with 0 for null. delete releases the address, and finalize calls it while
 * this wrapper still owns it.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexBuffer {

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexBuffer( Long implObject) { __impl = implObject; }

   public                   SfmexBuffer()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   /**
    * A null source buffer is sent to __c1 as address 0 instead of throwing here.
    */
   public                   SfmexBuffer( SfmexBuffer obj ) { __impl = new Long( __c1( (obj==null)? 0 : obj.__getImpl().longValue() ) ); }
   private native long      __c1(  long impl );

   public                   SfmexBuffer( byte[] data, int size) { __impl = new Long( __c2( data, size ) ); }
   private native long      __c2( byte[] data, int size );

   public void              append( SfmexBuffer buffer )   {        __m3( __impl, (buffer== null)? 0 : buffer.__getImpl().longValue() ); }
   private native void      __m3( long impl, long buffer );

   /**
    * errorInfo is optional and null is sent as address 0. The int result comes straight from
    * native code, unchanged.
    */
   public int               setData( byte[] data, int size, SfmexError  errorInfo )   {  return __m4( __impl, data, size, (errorInfo== null)? 0 : errorInfo.__getImpl().longValue() ); }
   private native int       __m4( long impl,  byte[] data, int size, long errorInfo );
   public byte[]            getData()             {  return __m5( __impl ); }
   private native byte[]    __m5( long impl );
   public int               getLength()           {  return __m6( __impl ); }
   private native int       __m6( long impl );

   public int               isEmpty()             { return __m7( __impl ); }
   private native int      __m7( long impl );




   public int              hashCode()  { return __impl.hashCode();                    }
   /**
    * Equality and hashCode follow the native address only. Two wrappers around one native object
    * are equal, and any two deleted buffers (address 0) are equal too.
    */
   public boolean          equals(Object obj)  { return (obj instanceof SfmexBuffer && __impl.equals(((SfmexBuffer)obj).__impl));   }


   public void           delete()
   {
     // Setting the address back to 0 after freeing makes a second delete, or a finalize after an
     // explicit delete, do nothing.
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
