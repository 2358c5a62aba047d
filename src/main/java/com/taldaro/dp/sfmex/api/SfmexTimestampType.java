package com.taldaro.dp.sfmex.api;

public class SfmexTimestampType {

	/**
	 * Type for timestamp of object.
	 * 
	 *  - Create
	 *  - Update
	 *  - Cancel
	 *  - Expire
	 */
	public static final int type_E_Create = 0;
	public static final int type_E_Update = 1;
	public static final int type_E_Cancel = 2;
	public static final int type_E_Expire = 3;

	/**
	 * Adopts the handle without allocating.
	 */
	protected SfmexTimestampType(Long impl) {
		__impl = impl;
	}
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long impl) {
		__impl = impl;
	}

	/** Create default instance of class. */
	public SfmexTimestampType() {
		// Allocates a native object with default values.
		__impl = new Long(__cdefault());
	}
	private native long __cdefault();
	
	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		return (obj instanceof SfmexTimestampType) && __impl.equals(((SfmexTimestampType)obj).__impl);
	}


	/** Delete this object. */
	public void delete() {
		// The reset to 0 prevents a second free from finalize().
		if(__impl.longValue() !=  0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}
	private native void __d(long impl);

	private boolean _owner = true;

	static {
		if(System.getProperties().containsKey("dp.sfmex.auto.noload") == false) {
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname","SfmexApiAutoJni"));
		}
	}

	/**
	 * Frees at collection only while this wrapper owns the native object.
	 */
	public void finalize() {
		if (_owner)
			delete();
	}
        
        public void delegateDelete() {
                _owner = false;
         }
}
