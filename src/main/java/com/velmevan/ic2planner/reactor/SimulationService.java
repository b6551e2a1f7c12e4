/*
 * Runs a reactor simulation in a started service and reports through a SimulationReceiver. The
 * static start, pause and stop helpers send intents. onStartCommand records the latest start id,
 * handles pause and stop at once, and posts start requests to a background HandlerThread. There
 * onHandleStart validates the extras, may answer from cached results and prepares a
 * ReactorSimulator, then either loops ticks immediately (speed 0) or lets a TickSimulator pace
 * them. onTick steps the simulator every TICK_RATE calls and ends the run on explosion or fuel
 * failure, saving the result and sending it as the finish event.
 */
package com.velmevan.ic2planner.reactor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.reactor.core.ReactorSimulator;
import com.velmevan.ic2planner.util.SharedDataUtils;

import dagger.android.AndroidInjection;

import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

public class SimulationService extends Service implements TickSimulator.TickListener {

    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_STOP = "ACTION_STOP";
    private static final String ACTION_PAUSE = "ACTION_PAUSE";

    private static final String KEY_RECEIVER = "RECEIVER";
    private static final String KEY_FACTORY_ID = "FACTORY_ID";
    private static final String KEY_COMPONENTS = "COMPONENTS";
    private static final String KEY_SIMULATION_SPEED = "SIMULATION_SPEED";
    private static final String KEY_INITIAL_HEAT = "INITIAL_HEAT";

    @Inject
    Repository repository;
    @Inject
    Gson gson;

    private volatile ServiceHandler mServiceHandler;
    private volatile Looper mServiceLooper;

    /**
     * Set only in timed mode; pause and stop requests do nothing while it is null.
     */
    private TickSimulator mTickSimulator;
    /**
     * Holds the most recent start id, which every request updates, including pause and stop, so
     * stopSelf(mStartId) stops the service only if no newer request has arrived.
     */
    private int mStartId;

    private ReactorSimulator mReactorSimulator;
    private SimulationReceiver mReceiver;
    /**
     * Call counter for onTick; a simulator step runs only on calls where it is a multiple of
     * TICK_RATE.
     */
    private long mTicksCount = 0;
    private long startTime = 0;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();

        // A dedicated looper thread keeps simulation work off the main thread; start requests
        // queue on it and run one after another.
        HandlerThread initializeThread = new HandlerThread("SimulationService[" + SimulationService.class.getName() + "]");
        initializeThread.start();

        mServiceLooper = initializeThread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStart(Intent intent, int startId) {

        if (intent == null || intent.getAction() == null) {
            return;
        }

        final String action = intent.getAction();

        // A pause request toggles the run: it resumes a paused run and pauses a running one.
        if (action.equals(ACTION_PAUSE)) {
            if (mTickSimulator != null) {
                if (mTickSimulator.isPaused()) {
                    mTickSimulator.resume();
                } else {
                    mTickSimulator.pause();
                }
            }
            return;
        }

        // Stopping sends a finish event with a null result, so the listener learns that the run
        // ended without an outcome.
        if (action.equals(ACTION_STOP)) {
            if (mTickSimulator != null) {
                mTickSimulator.stop();
                if (mReceiver != null) {
                    mReceiver.sendFinish(null);
                }
                stopSelf(mStartId);
            }
            return;
        }

        // Start requests carry the whole intent to ServiceHandler, which calls onHandleStart on
        // the background thread.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mStartId = startId;
        onStart(intent, startId);
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed, so an interrupted run is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mServiceLooper.quit();
    }


    /**
     * Requires a receiver extra, a factory id other than -1 and a component id array, and throws
     * IllegalArgumentException otherwise. Speed defaults to 0 and initial heat to
     * INITIAL_REACTOR_HEAT when those extras are absent.
     */
    protected void onHandleStart(Intent intent) {
        mReceiver = intent.getParcelableExtra(KEY_RECEIVER);
        int factoryId = intent.getIntExtra(KEY_FACTORY_ID, -1);
        int[] components = intent.getIntArrayExtra(KEY_COMPONENTS);
        float simulationSpeed = intent.getFloatExtra(KEY_SIMULATION_SPEED, 0);
        int initialHeat = intent.getIntExtra(KEY_INITIAL_HEAT, ReactorExtras.INITIAL_REACTOR_HEAT);

        if (mReceiver == null) {
            throw new IllegalArgumentException("Receiver is null");

        } else if (factoryId == -1) {
            throw new IllegalArgumentException("factory id is not set");

        } else if (components == null) {
            throw new IllegalArgumentException("components ids array is null");
        }

        // A cached result is used only for instant runs (speed 0) with the cache preference on; a
        // hit sends finish directly and skips the simulation.
        if (simulationSpeed == 0 && SharedDataUtils.getUseCachedResults(SimulationService.this)) {
            TickResult tickResult = repository.readSimulationResultDirectly(components, initialHeat, factoryId);
            if (tickResult != null) {
                mReceiver.sendFinish(tickResult);
                Timber.d("simulation loaded");
                stopSelf(mStartId);
                return;
            }
        }

        // Starting the counter at a random value in 0..19 means the first step comes after 0 to 19
        // skipped calls. Example: a start of 17 skips counts 17, 18 and 19, then steps on the
        // fourth call, at count 20.
        mTicksCount = new Random().nextInt(ReactorExtras.TICK_RATE);
        mReactorSimulator = new ReactorSimulator(factoryId);
        mReactorSimulator.putData(components);

        final float euOutputModifier = SharedDataUtils.getEUOutputModifier(SimulationService.this);
        final float huOutputModifier = SharedDataUtils.getHUOutputModifier(SimulationService.this);

        // If prepare fails, only an error is sent, never a start event, and the service stops.
        if (mReactorSimulator.prepare(initialHeat, euOutputModifier, huOutputModifier)) {
            mReceiver.sendStart();

            if (simulationSpeed > 0) {
                mTickSimulator = new TickSimulator(this);
                mTickSimulator.start(simulationSpeed);
            } else {
                // A timed run before this one left its tick simulator behind.
                mTickSimulator = null;
                final long currentTimeMillis = System.currentTimeMillis();
                // Instant mode loops on this thread until onTick returns false; tick grows on
                // every call, so the stepped ticks are numbered TICK_RATE apart.
                long tick = 0;
                while (onTick(tick)) tick++;
                final long spentTime = System.currentTimeMillis() - currentTimeMillis;
                Timber.d("finished: %d ms", spentTime);
                stopSelf(mStartId);
            }

        } else {
            mReceiver.sendError("simulation not started");
            Timber.e("simulation not started!");
            stopSelf(mStartId);
        }
    }

    @Override
    public boolean onTick(long tickNumber) {
        if (mTicksCount++ % ReactorExtras.TICK_RATE != 0) {
            return true;
        }

        final TickResult result = mReactorSimulator.processTick();
        result.setTickNumber(tickNumber);

        // Per-tick updates are sent only in timed mode; instant runs report just the final result.
        if (mTickSimulator != null && mTickSimulator.getSimulationSpeed() > 0) {
            mReceiver.sendTick(result);
        }

        // The run continues while there is no EXPLOSION and fuel is ok; failing either one ends
        // it.
        if (result.getHeatEffect() != ReactorExtras.HeatEffectStatus.EXPLOSION && result.isFuelOk()) {
            return true;
        }

        Timber.i("Reactor is done heat status: %d fuel ok: %b",
                result.getHeatEffect(), result.isFuelOk());

        // The save runs on the RxJava io scheduler so persisting does not block the simulation
        // thread; it keeps this run's simulator, as a queued start may replace the field first.
        final ReactorSimulator simulator = mReactorSimulator;
        Schedulers.io().scheduleDirect(() ->
                repository.saveSimulationResult(result, simulator.getComponentIds(),
                        simulator.getInitialHeat(), simulator.getComponentFactoryId()));

        mReceiver.sendFinish(result);
        // In instant mode onHandleStart stops the service after its loop, so stopping here matters
        // only for timed runs.
        if (mTickSimulator != null) {
            mTickSimulator.stop();
            stopSelf(mStartId);
        }

        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Speed 0 requests an instant run: the whole simulation runs at once, or, if the cache
     * preference allows, a stored result is returned.
     */
    public static void start(Context context, SimulationReceiver receiver, int factoryId, int[] compIds, int initialHeat) {
        start(context, receiver, factoryId, compIds, initialHeat, 0);
    }

    public static void start(Context context, SimulationReceiver receiver, int factoryId, int[] compIds, int initialHeat, float simSpeed) {
        Intent intent = new Intent(context, SimulationService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(KEY_RECEIVER, receiver);
        intent.putExtra(KEY_FACTORY_ID, factoryId);
        intent.putExtra(KEY_COMPONENTS, compIds);
        intent.putExtra(KEY_SIMULATION_SPEED, simSpeed);
        intent.putExtra(KEY_INITIAL_HEAT, initialHeat);
        context.startService(intent);
    }

    public static void pause(Context context) {
        Intent intent = new Intent(context, SimulationService.class);
        intent.setAction(ACTION_PAUSE);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, SimulationService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    /**
     * Hands each queued start intent to onHandleStart on the background looper.
     */
    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleStart((Intent) msg.obj);
        }
    }
}
