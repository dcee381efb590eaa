// Stand-in for Google's consent SDK (an ad service, not rebuilt): an error with a code and a message.
package consent;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
