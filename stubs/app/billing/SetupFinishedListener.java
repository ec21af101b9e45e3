// Stand-in for the in-app billing library: told when setup ends.
package billing;

public interface SetupFinishedListener {
	void onSetupFinished(IabResult result);
}
