/*
 * Native command download request built with a null parent and then given the address from __c0. A
 * SfmexCommandList is attached through one of two setCommandList overloads.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCommandDownloadRequest extends SfmexDownloadRequest {

   protected                SfmexCommandDownloadRequest( Long impl ) { super( impl ); }

   public                   SfmexCommandDownloadRequest()                { super( (Long) null  ); __impl = new Long( __c0() );  }
   private native long      __c0();

   public void              setCommandList( SfmexCommandList value)   {  __m1( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m1( long impl, long value );

   /**
    * Unlike the void overload, this one also passes an optional SfmexError by address and returns
    * the native int result. A null list or error is sent as 0.
    */
   public int               setCommandList( SfmexCommandList value, SfmexError errorInfo)   {  return __m2( __impl, (value== null)? 0 : value.__getImpl().longValue(), (errorInfo== null)? 0 : errorInfo.__getImpl().longValue() ); }
   private native int       __m2( long impl, long value, long errorInfo );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCommandDownloadRequest && __impl.equals(((SfmexCommandDownloadRequest)obj).__impl));   }



}
;
