/*
 * Carries simulation progress from SimulationService to a SimulationListener as coded results with
 * a Bundle payload. The service calls the send methods, and each one packs its data under a fixed
 * key with a matching code. onHandleResult unpacks the data by code and forwards it to the
 * listener. The Parcelable CREATOR lets the receiver travel inside a start Intent and be rebuilt
 * on the service side.
 */
package com.velmevan.ic2planner.reactor;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.StackedResultReceiver;

public class SimulationReceiver extends StackedResultReceiver<SimulationReceiver.SimulationListener> {

    /**
     * The send methods and onHandleResult share these codes; changing one side without the other
     * silently drops that event.
     */
    private static final int CODE_START = 0;
    private static final int CODE_ERROR = 1;
    private static final int CODE_TICK = 2;
    private static final int CODE_FINISH = 3;

    private static final String KEY_ERROR = "ERROR";
    private static final String KEY_TICK_RESULT = "TICK_RESULT";

    /**
     * Rebuilds the receiver through the protected constructor when it is read back from an Intent
     * extra.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SimulationReceiver> CREATOR = new Parcelable.Creator<SimulationReceiver>() {

        @Override
        public SimulationReceiver createFromParcel(Parcel parcel) {
            return new SimulationReceiver(parcel);
        }

        @Override
        public SimulationReceiver[] newArray(int size) {
            return new SimulationReceiver[size];
        }
    };

    public SimulationReceiver() {
    }

    protected SimulationReceiver(Parcel in) {
        super(in);
    }

    /**
     * Null bundles and unknown codes are ignored. A finish result can be null, because
     * SimulationService calls sendFinish(null) when a run is stopped by request.
     */
    @Override
    protected void onHandleResult(int resultCode, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        switch (resultCode) {
            case CODE_START: {
                getListener().onSimulationStart();
                break;
            }
            case CODE_ERROR: {
                final String message = bundle.getString(KEY_ERROR);
                getListener().onSimulationError(message);
                break;
            }
            case CODE_TICK: {
                final TickResult result = bundle.getParcelable(KEY_TICK_RESULT);
                getListener().onSimulationTick(result);
                break;
            }
            case CODE_FINISH: {
                final TickResult finishResult = bundle.getParcelable(KEY_TICK_RESULT);
                getListener().onSimulationFinished(finishResult);
                break;
            }
        }
    }


    /**
     * Sends an empty Bundle rather than null because onHandleResult discards null bundles.
     */
    public void sendStart() {
        send(CODE_START, new Bundle());
    }

    public void sendError(String error) {
        Bundle data = new Bundle();
        data.putString(KEY_ERROR, error);
        send(CODE_ERROR, data);
    }


    public void sendTick(TickResult result) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_TICK_RESULT, result);
        send(CODE_TICK, data);
    }

    public void sendFinish(TickResult finishResult) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_TICK_RESULT, finishResult);
        send(CODE_FINISH, data);
    }


    public interface SimulationListener {
        void onSimulationStart();

        void onSimulationError(String error);

        void onSimulationTick(TickResult tickResult);

        void onSimulationFinished(TickResult finishResult);
    }
}
