/*
 * Adds no file operations to GAITFile_PandRSID; it only creates its own native handle through __c0
 * and hashes and compares instances by that handle value.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_TestRegPandRSID extends GAITFile_PandRSID {
    protected GAITFile_TestRegPandRSID(Long impl) {
        super(impl);
    }

    public GAITFile_TestRegPandRSID() {
        super((Long)null);

        __impl = new Long(__c0());
    }

    private native long __c0();

        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                return obj instanceof GAITFile_TestRegPandRSID && __impl.equals(((GAITFile_TestRegPandRSID)obj).__impl);
        }
}
