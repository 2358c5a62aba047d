/*
 * Builds a native cancel request and sets its OTA request id. The parent is constructed with null,
 * and __impl is then replaced by the address from __c0.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCancelRequest extends SfmexRequest {

   protected                SfmexCancelRequest( Long impl ) { super( impl ); }

   public                   SfmexCancelRequest()                { super( (Long) null  ); __impl = new Long( __c0() );  }
   private native long      __c0();

   public void              setOtaRequestId( long value)   {  __m1( __impl, value ); }
   private native void      __m1( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCancelRequest && __impl.equals(((SfmexCancelRequest)obj).__impl));   }



}
;
