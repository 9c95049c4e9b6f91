/*
 * Font pack entry that stores the name "apple" as "default".
 */
package unnamed;

public final class LabeledRecord extends FontPackInfo {

    public final String resultKey;

    public LabeledRecord(String code, String size, String downloadLink, String name, Long sort, Integer remoteId, String requestId) {
        super(code, "apple".equals(name) ? "default" : name, size, downloadLink, sort);
        // For example, 7 and "ab" give "7_ab", and a null prints as "null".
        resultKey = String.format("%s_%s", remoteId, requestId);
    }
}
