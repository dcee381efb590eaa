package app.ads;

/** The settings an ad loader is built with. */
public final class AdSettings {
}
