package app.ads;

/** The result of an ad load, handed to the listener. */
public final class AdLoadResult {
}
