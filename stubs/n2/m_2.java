package n2;

/** Stand-in for a detected barcode (Play services vision needs the Play services app): h = its text. */
public final class m_2 {
    public final String h;

    public m_2(String displayValue) {
        this.h = displayValue;
    }
}
