/*
 * Enum of code types whose only constant is QR_CODE.
 */
package unnamed;

public enum CodeType {
    QR_CODE;

    CodeType() {}
}
