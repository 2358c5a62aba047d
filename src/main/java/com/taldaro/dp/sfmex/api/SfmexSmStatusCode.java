/*
 * Holds int codes for a short message's delivery state as static constants. Next to them is a
 * wrapper whose native handle comes from __cdefault and is released by delete, or by finalize
 * while _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSmStatusCode {
    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }
    protected void __setImpl(Long value) { __impl = value; }
    protected SfmexSmStatusCode(Long value) { this.__impl = value; }

    /**
     * These values differ from SfmexStatusCode's for the same names: code_E_Expired is 3 here but
     * 7 there, so codes from the two classes must not be mixed.
     */
    public static final int code_E_Unsent = 0; 
	public static final int code_E_Pending = 1; 
	public static final int code_E_Delivered = 2; 
	public static final int code_E_Expired = 3; 
	public static final int code_E_Cancel = 4; 
	public static final int code_E_Error = 5; 
	

	public SfmexSmStatusCode() { __impl = new Long(__cdefault()); }
	private native long __cdefault();

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSmStatusCode)) return false;
		if (__impl.equals(((SfmexSmStatusCode)rhs).__impl)) return true;
		return false;
	}

	public void delete() {
		if (__impl.longValue() != 0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}
	private native void __d(long __impl);
	private boolean _owner = true;
	static { 
		if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni")); 
	}
	public void finalize() {
		if (_owner) delete();
	}
	public void delegateDelete() { _owner = false; }
}
