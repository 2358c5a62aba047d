/*
 * Builds a native cancel-SIM-card request whose subscriber address is taken from another wrapper.
 * The parent gets null, and __impl is then set to the address returned by __c0.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCancelSimCardRequest extends SfmexRequest {

   protected                SfmexCancelSimCardRequest( Long impl ) { super( impl ); }

   public                   SfmexCancelSimCardRequest()                { super( (Long) null  ); __impl = new Long( __c0() );  }
   private native long      __c0();

   /**
    * A null subscriber address is sent as address 0.
    */
   public void              setSubscriberAddress( SfmexSubscriberAddress value)   {  __m1( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m1( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCancelSimCardRequest && __impl.equals(((SfmexCancelSimCardRequest)obj).__impl));   }



}
;
