/*
 * Native card profile request whose parent is built with null, after which __impl takes the
 * address from __c0. A SfmexCardProfile is set or read by passing its address, with 0 for null.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCardProfileRequest extends SfmexRequest {

   protected                SfmexCardProfileRequest( Long impl ) { super( impl ); }

   public                   SfmexCardProfileRequest()                { super( (Long) null  ); __impl = new Long( __c0() );  }
   private native long      __c0();

   public void              setCardProfile( SfmexCardProfile value)   {  __m1( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m1( long impl, long value );

   /**
    * This getter returns void and hands over the caller's profile wrapper by address instead of
    * returning a new one.
    */
   public void              getCardProfile( SfmexCardProfile value)   {  __m2( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m2( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCardProfileRequest && __impl.equals(((SfmexCardProfileRequest)obj).__impl));   }



}
;
