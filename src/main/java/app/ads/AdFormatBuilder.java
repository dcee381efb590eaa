package app.ads;

/**
 * Builder to build {@link AdFormat} objects.
 */
public final class AdFormatBuilder {

    private String format;

    /**
     * Sets the ad format name.
     */
    public final AdFormatBuilder setFormat(String format) {
        // Null is accepted here, but AdFormat later lowercases and switches on it and would throw.
        this.format = format;
        return this;
    }

    final String getFormat() {
        return format;
    }

    /**
     * Builds an {@link AdFormat} from the format set so far.
     */
    public final AdFormat build() {
        return new AdFormat(this, null);
    }
}
