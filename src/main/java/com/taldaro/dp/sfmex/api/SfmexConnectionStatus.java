/*
 * Wraps a native connection status for a node. It offers the node's name, a state code, whether it
 * has switched over, the failover node name and a text form of the state. String results come back
 * as new SfmexString objects, or as null when native code returns address 0. printInfo instead
 * passes a caller's SfmexString by address.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexConnectionStatus {

   /**
    * State codes 1 through 4; no constant here has the value 0.
    */
   public static final int state_E_NodeEnable               = 1;
   public static final int state_E_NodeDisable              = 2;
   public static final int state_E_SendDisable              = 3;
   public static final int state_E_NoConnection             = 4;

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexConnectionStatus( Long implObject) { __impl = implObject; }

   public                   SfmexConnectionStatus()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   public SfmexString       getNodeName()             { long l =  __m1( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m1( long impl );

   /**
    * The state is a plain int from native code with no mapping to the constants above done here.
    */
   public int               getState()             {  return __m2( __impl ); }
   private native int       __m2( long impl );

   /**
    * Returns an int rather than a boolean.
    */
   public int               isSwitchedOver()             {  return __m3( __impl ); }
   private native int       __m3( long impl );

   /**
    * A 0 address from native code gives null, so callers must check before use.
    */
   public SfmexString       getFailOverNodeName()             { long l =  __m4( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m4( long impl );

   public SfmexString       getStateAsString()             { long l =  __m5( __impl );             return  (l == 0)? null : new SfmexString( new Long( l ) ); }
   private native long      __m5( long impl );

   public void              printInfo( SfmexString value )   {        __m6( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m6( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   /**
    * equals and hashCode rely only on the native address.
    */
   public boolean           equals(Object obj)  { return (obj instanceof SfmexConnectionStatus && __impl.equals(((SfmexConnectionStatus)obj).__impl));   }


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
    * After delegateDelete, finalize skips delete, and only an explicit delete frees the native
    * object.
    */
   public void      finalize() { if( _owner ) delete(); }
   // after this, finalize no longer frees the native object
   public void      delegateDelete()  { _owner = false; }

}
;
