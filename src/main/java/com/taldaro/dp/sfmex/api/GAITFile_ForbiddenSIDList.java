/*
 * Extends GAITFile_SIDList and inherits its operations, but makes its own native handle through
 * its private __c0 and counts only GAITFile_ForbiddenSIDList instances with the same handle as
 * equal.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_ForbiddenSIDList extends GAITFile_SIDList{
    protected GAITFile_ForbiddenSIDList(Long implementation) {
        super(implementation);
    }
    public GAITFile_ForbiddenSIDList() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_ForbiddenSIDList) && __impl.equals (((GAITFile_ForbiddenSIDList) obj).__impl);
    }

}
