/*
 * Buffers results delivered to this ResultReceiver while no listener is attached, then passes them
 * to the subclass's onHandleResult, either at once or when setListener supplies a non-null
 * listener. onReceiveResult and setListener share the mBundles queue, and a buffered result
 * carries its code under PARAM_RESULT_CODE inside its own Bundle.
 */
package android.support.v4.os;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;

import java.util.Stack;

public abstract class StackedResultReceiver<T> extends ResultReceiver {

	private static final String PARAM_RESULT_CODE = "param_result_code";

	protected T mListener;
	private Stack<Bundle> mBundles = new Stack<Bundle>();

	public StackedResultReceiver() {
		super(new Handler());
	}
	
	public StackedResultReceiver(Parcel in) {
		super(in);
	}

	public T getListener() {
		return mListener;
	}

	public void setListener(T listener) {
		mListener = listener;
		if (mListener != null) {
			// Replays oldest first, in the order the results arrived; the result code travels
			// inside each queued Bundle.
			while (!mBundles.empty()) {
				Bundle results = mBundles.remove(0);
				onHandleResult(results.getInt(PARAM_RESULT_CODE), results);
			}
		}
	}

	protected abstract void onHandleResult(int resultCode, Bundle resultData);

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		super.onReceiveResult(resultCode, resultData);
		if (mListener != null) {
			onHandleResult(resultCode, resultData);
		}
		else {
			// A null or shared empty Bundle is swapped for a new one, so the code can be stored
			// without writing into the shared constant.
			if (resultData == null || resultData == Bundle.EMPTY) resultData = new Bundle();
			resultData.putInt(PARAM_RESULT_CODE, resultCode);
			mBundles.push(resultData);
		}
	}
}
