// Example: downloads EF IMSI and EF PLMNsel to a SIM of the NTW stand-in with a PoR, prints each status
// event up to the final one, then uploads both files and prints the values read back. See README.md.
import com.taldaro.dp.sfmex.api.*;

public class DownloadAndUpload {
    public static void main(String[] args) {
        // One SfmexError object is passed to every call, and check reads its description only
        // after a nonzero return, so the message printed belongs to the call that just failed.
        SfmexError err = new SfmexError();
        SfmexHandler ntw = new SfmexHandler();
        // check throws on any nonzero return code, so the example stops at the first failing step
        // and never goes on with a handler whose init failed.
        check(ntw.init(new SfmexString("127.0.0.1:7001"), null, new SfmexString("example"), new SfmexString("mykey"), err), err);
        SfmexSubscriberAddress sim = new SfmexSubscriberAddress();
        sim.setIccid(new SfmexString("8900100000000000029"));

        GsmFile_IMSI imsi = new GsmFile_IMSI();
        check(imsi.setIMSI(new SfmexString("001017654321098"), err), err);
        GsmFile_PLMNsel plmns = new GsmFile_PLMNsel();
        check(plmns.setPlmn(1, 1, 1, err), err);
        check(plmns.setPlmn(2, 310, 260, err), err);
        // The upload below reuses this list, so both requests name the same two files, IMSI and
        // PLMNsel.
        SfmexFileList files = new SfmexFileList();
        files.add(imsi, err);
        files.add(plmns, err);

        SfmexFileDownloadRequest download = new SfmexFileDownloadRequest();
        check(download.setFileList(files, err), err);
        download.setSubscriberAddress(sim);
        // printStatuses prints a status word for every event that is an
        // SfmexPorStatusNotification.
        download.setPorType(SfmexPoRType.type_E_AlwaysPor);
        check(ntw.execute(download, err), err);
        System.out.println("download, OTA request " + download.getOtaRequestId() + ":");
        // printStatuses blocks until the final status, so the upload is sent only after the
        // download has ended.
        printStatuses(ntw);

        SfmexFileUploadRequest upload = new SfmexFileUploadRequest(SfmexFileUploadRequest.uploadType_E_ReadWithoutUpdatingDatabase);
        check(upload.setFileList(files, err), err);
        upload.setSubscriberAddress(sim);
        check(ntw.execute(upload, err), err);
        System.out.println("upload, OTA request " + upload.getOtaRequestId() + ":");
        SfmexFileList read = new SfmexFileList();
        ((SfmexUploadNotification) printStatuses(ntw)).getFileList(read);
        // getFile loads the matching file from read into imsi and plmns, replacing the values set
        // for the download, so the lines printed below show what came back.
        check(read.getFile(imsi, err), err);
        check(read.getFile(plmns, err), err);
        SfmexString value = new SfmexString();
        check(imsi.getIMSI(value, err), err);
        System.out.println("IMSI read back: " + value);
        int[] n = new int[1], mcc = new int[1], mnc = new int[1];
        // moveToFirst rewinds the record cursor, and getNextRecord returns 0 for each record, so
        // the loop ends at the first nonzero return. The format pads the MCC to three digits and
        // the MNC to two, so the first entry prints as MCC 001, MNC 01.
        for (plmns.moveToFirst(); plmns.getNextRecord(n, mcc, mnc) == 0; )
            System.out.printf("PLMN %d read back: MCC %03d, MNC %02d%n", n[0], mcc[0], mnc[0]);
        ntw.close();
    }

    // Prints each status event up to the final one, and returns that one.
    static SfmexStatusNotification printStatuses(SfmexHandler ntw) {
        for (;;) {
            // Notifications that are not status notifications are skipped, and the pattern binds
            // event only when the type matches.
            if (!(ntw.waitForEvents().getNotification() instanceof SfmexStatusNotification event)) continue;
            SfmexString status = new SfmexString();
            event.getStatusAsString(status);
            System.out.println("  " + status + (event instanceof SfmexPorStatusNotification por
                    ? String.format(", status word %04X", por.getLastExecutedCommandStatusWord()) : ""));
            // The final event is returned so that the caller can read its request-specific data,
            // as main does for the upload's file list.
            if (event.isFinalStatus() == 1) return event;
        }
    }

    /**
     * Turns the library's integer return codes into an exception that carries the error's
     * description.
     */
    static void check(int rc, SfmexError err) {
        if (rc != 0) throw new IllegalStateException("error " + rc + ": " + err.getErrorDescription());
    }
}
