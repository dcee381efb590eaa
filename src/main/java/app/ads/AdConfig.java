package app.ads;

/** The configuration an ad is made from. */
public final class AdConfig {
}
