/*
 * Runs one of two actions on NotificationListFragment, chosen by kind. Kind 0 builds a
 * NotificationFilterDialog from the view model's current filter flags and sensor type
 * configurations. It pairs the dialog with a FilterSelectionListener bound to the fragment and to
 * the same configurations. Kind 1 shows a confirm-or-cancel dialog through FeedbackPresenter. Both
 * do nothing when the fragment has no context.
 */
package de.dalsavel.components.notifications;

import android.content.Context;

import app.feedback.FeedbackPresenter;
import app.notification.list.FilterSelectionListener;
import app.notification.list.NoOpAction;
import app.notification.list.NotificationFilterDialog;
import app.notification.list.ReadAllClickAction;
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationListAction extends Lambda<Unit> implements Function0<Unit> {
    // 0 opens the filter dialog, 1 asks to mark all notifications as read.
    public final int kind;
    public final Object fragment;

    @Override
    public final Unit invoke() {
        int ordinal2 = kind;
        if (ordinal2 == 0) {
            NotificationListFragment notificationListFragment = (NotificationListFragment) fragment;
            Context context = notificationListFragment.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
                // The same list reference goes to both the dialog and the listener.
                List<SensorTypeConfiguration> sensorTypeConfigs = notificationListFragment.getViewModel().getSensorTypeConfigs().getValue();
                // The filter flags are read from the view model on each click, so the dialog
                // starts from the current selection.
                boolean[] filters = notificationListFragment.getViewModel().getSelectedFilters();
                new NotificationFilterDialog(filters, sensorTypeConfigs, context, new FilterSelectionListener(notificationListFragment, sensorTypeConfigs));
            }
            return Unit.INSTANCE;
        } else if (ordinal2 == 1) {
            NotificationListFragment notificationListFragment = (NotificationListFragment) fragment;
            Context context = notificationListFragment.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
                // The presenter holder is read on each click, and its value is cast to
                // FeedbackPresenter.
                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) notificationListFragment.feedbackPresenter.getValue();
                String title = notificationListFragment.getString(de.dalsavel.swms.R.string.dialog_confirm_read_all_notifications_title);
                String accept = notificationListFragment.getString(de.dalsavel.swms.R.string.dialog_sensor_update__button_accept);
                String cancel = notificationListFragment.getString(de.dalsavel.swms.R.string.dialog_sensor_update__button_cancel);
                // Only the accept button runs ReadAllClickAction; cancel runs NoOpAction. The
                // button labels reuse the sensor update dialog strings.
                feedbackPresenter.showFeedbackDialog(context, null, false, title, null, accept,
                        new ReadAllClickAction(notificationListFragment), cancel, NoOpAction.INSTANCE, null, null);
            }
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    /**
     * super(0) declares a zero-argument function, matching invoke.
     */
    public NotificationListAction(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
}
