package unnamed;

import common.store.core.reduce.Reducer;
import common.store.results.action.ResultAction;
import common.store.results.event.incoming.ResultEvent;
import common.store.results.state.ResultState;
import common.store.results.state.ResultStatus;
import common.store.results.view.observer.ResultObserver;
import common.store.results.view.observer.owner.ResultManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function2 class carries two behaviours chosen by label. The holder must be a ResultObserver
 * and the scope a Reducer, or the casts fail.
 */
public final class ObserveResultLambda extends Lambda implements Function2 {
  public final int label;
  public final Object holder;
  public final Object scope;

  @Override
  public final Object invoke(Object state, Object event) {
    switch (label) {
      case 0: {
        ResultState typedState = (ResultState) state;
        ResultEvent typedEvent = (ResultEvent) event;
        // The manager is notified before the state is reduced, so it runs even when the reduce
        // call throws.
        ResultManager.onObserved(((ResultObserver) holder).listener.outer);
        return Reducer.reduce((Reducer) scope, typedState, null, 1);
      }
      case 1: {
        ResultState typedState = (ResultState) state;
        ResultEvent typedEvent = (ResultEvent) event;
        ResultManager manager = ((ResultObserver) holder).listener.outer;
        ResultAction action = typedEvent.action;
        if (manager != null) {
            // Only a Delivered action completes the request, and only the Cancelled singleton
            // cancels it. Any other action leaves the completion untouched, but the status still
            // becomes FINISHED.
            if (action instanceof ResultAction.Outcome.Delivered) {
                typedState.request.completion.complete(((ResultAction.Outcome.Delivered) action).value);
            } else if (Intrinsics.areEqual(action, ResultAction.Outcome.Cancelled.INSTANCE)) {
                typedState.request.completion.cancel();
            }
            return Reducer.reduceWithStatus((Reducer) scope, typedState, ResultStatus.FINISHED, null, 2);
        } else {
            throw null;
        }
      }
      default: {
        throw null;
      }
    }
  }

  public ObserveResultLambda(int label, Object holder, Object scope) {
    super(2);
    this.label = label;
    this.holder = holder;
    this.scope = scope;
  }
}
