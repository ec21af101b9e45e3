// Stand-in for the in-app billing library's result type: a response code and a message.
package billing;

public class IabResult {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	final int response;
	final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
