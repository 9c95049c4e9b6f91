package unnamed;

import org.xml.sax.Attributes;

public final class XmlAttributes {
    private XmlAttributes() {
    }

    /** The value of the attribute with this local (or qualified) name, or null. */
    public static String getValue(String name, Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            if (name.equals(attributes.getLocalName(i)) || name.equals(attributes.getQName(i))) {
                return attributes.getValue(i);
            }
        }
        return null;
    }
}
