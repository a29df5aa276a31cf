package com.google.android.gms.ads;

/** Stand-in for the AdMob ad request; it carries nothing, as no ad is served. */
public class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
