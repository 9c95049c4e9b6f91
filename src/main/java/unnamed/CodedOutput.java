package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Protocol Buffers wire output: tags, varints, little-endian fixed values and length-delimited
 * bytes, collected in memory.
 */
public final class CodedOutput {
    /** The FieldWriterHelper that writes to this output; nested schemas get it. */
    public Object writer;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint32(fieldNumber << 3 | wireType);
    }

    /** A negative int32 is sign-extended to ten bytes, as int64. */
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    public void writeVarint32(int value) {
        writeVarint64(value & 0xFFFFFFFFL);
    }

    public void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeFixed32NoTag(int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    public void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeByte(byte value) {
        out.write(value);
    }

    public void writeBytesNoTag(ProtoBytes value) {
        writeVarint32(value.bytes.length);
        out.write(value.bytes, 0, value.bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
