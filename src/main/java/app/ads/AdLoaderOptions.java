package app.ads;

/** The options an ad loader is built with. */
public final class AdLoaderOptions {
}
