// Stand-in for Google's consent SDK (an ad service, not rebuilt): the parameters of a consent request.
package consent;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters a() {
            return new ConsentRequestParameters();
        }
    }
}
