/*
 * Immutable pair of a client type and Android client details, with equality, hashing and text
 * built from both fields, either of which may be null.
 */
package unnamed;

public final class ClientInfo extends BaseClientInfo {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof BaseClientInfo) {
            BaseClientInfo that = (BaseClientInfo) o;
            // Two null fields count as equal; otherwise each field's own equals decides, and both
            // fields must match.
            return (this.clientType == null ? ((ClientInfo) that).clientType == null
                    : this.clientType.equals(((ClientInfo) that).clientType))
                    && (this.androidClientInfo == null ? ((ClientInfo) that).androidClientInfo == null
                    : this.androidClientInfo.equals(((ClientInfo) that).androidClientInfo));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying the running hash by 1000003 and XOR-ing in the
        // field's hash, with null adding 0, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ClientInfo{"
                + "clientType=" + clientType
                + ", "
                + "androidClientInfo=" + androidClientInfo
                + "}";
    }
}
