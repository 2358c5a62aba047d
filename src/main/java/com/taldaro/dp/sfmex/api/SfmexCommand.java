/*
 * Wraps a native command whose content is set either from SfmexString wrappers or from byte
 * arrays. It can be checked with isValid against an optional SfmexError, and its type, number,
 * description, data and file path can be read back. Readers that take a SfmexString pass the
 * caller's wrapper by address instead of returning a new one. Type codes are public int constants,
 * and the native object is freed by delete, or by finalize while _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexCommand {

   /**
    * Int codes 0 through 11. Nothing in this class reads them; they are public so callers can
    * compare ints against them.
    */
   public static final int type_E_Unknown                   = 0;
   public static final int type_E_Invalidate                = 1;
   public static final int type_E_Rehablitate               = 2;
   public static final int type_E_CommandDownload           = 3;
   public static final int type_E_ReadBinary                = 4;
   public static final int type_E_UpdateBinary              = 5;
   public static final int type_E_ReadRecord                = 6;
   public static final int type_E_UpdateRecord              = 7;
   public static final int type_E_Envelope                  = 8;
   public static final int type_E_Increase                  = 9;
   public static final int type_E_Seek                      = 10;
   public static final int type_E_Select                    = 11;

   // address of the native object, 0 when none
   protected Long           __impl = new Long(0);
   protected Long           __getImpl()                    { return __impl; }
   protected void           __setImpl( Long implObject )   { __impl = implObject; }
   protected                SfmexCommand( Long implObject) { __impl = implObject; }

   public                   SfmexCommand()             { __impl = new Long( __c0() ); }
   private native long      __c0();

   /**
    * setCommand and setCommandData each come in a SfmexString form sent by address and a raw-byte
    * form. Only setCommand has a byte overload without a length.
    */
   public void              setCommand( SfmexString value)   {  __m1( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m1( long impl, long value );

   public void              setCommandData( SfmexString value)   {  __m2( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m2( long impl, long value );

   /**
    * The explicit length is a short, so it cannot exceed 32767. It is passed next to the array
    * without being checked against the array's length here.
    */
   public void              setCommand( byte[] command, short length )   {        __m3( __impl, command, length ); }
   private native void      __m3( long impl, byte[] command, short length );

   /**
    * This overload sends the array alone, with no length.
    */
   public void              setCommand( byte[] command )   {        __m4( __impl, command ); }
   private native void      __m4( long impl, byte[] command );

   public void              setCommandData( byte[] commandData, short length )   {        __m5( __impl, commandData, length ); }
   private native void      __m5( long impl, byte[] commandData, short length );

   /**
    * A null error is sent as address 0, and the int answer comes straight from native code.
    */
   public int               isValid( SfmexError error)   {  return __m6( __impl, (error== null)? 0 : error.__getImpl().longValue() ); }
   private native int       __m6( long impl, long error );

   public int               getIncomingCommandNumber()             {  return __m7( __impl ); }
   private native int       __m7( long impl );

   public int               getCommandType()             {  return __m8( __impl ); }
   private native int       __m8( long impl );

   public void              getCommandDescription( SfmexString value)   {  __m9( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m9( long impl, long value );

   public void              getCommandData( SfmexString value)   {  __m10( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m10( long impl, long value );

   public void              getFilePath( SfmexString value)   {  __m11( __impl, (value== null)? 0 : value.__getImpl().longValue() ); }
   private native void      __m11( long impl, long value );

   public int               hashCode()  { return __impl.hashCode();                    }
   /**
    * Equality compares native addresses, and only against SfmexCommand and its subclasses.
    */
   public boolean           equals(Object obj)  { return (obj instanceof SfmexCommand && __impl.equals(((SfmexCommand)obj).__impl));   }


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
