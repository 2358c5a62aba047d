/*
 * Extends GAITFile_PandRSID and inherits its operations, but makes its own native handle through
 * its private __c0 and counts only GAITFile_NAM_PandRSID instances with the same handle as equal.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_NAM_PandRSID extends GAITFile_PandRSID{
    protected GAITFile_NAM_PandRSID(Long implementation) {
        super(implementation);
    }
    public GAITFile_NAM_PandRSID() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_NAM_PandRSID) && __impl.equals (((GAITFile_NAM_PandRSID) obj).__impl);
    }

}
