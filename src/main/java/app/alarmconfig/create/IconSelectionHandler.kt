/*
 * Stores an icon the user picked in the create fragment's view model, then rechecks whether the
 * apply button may be enabled.
 */
package app.alarmconfig.create

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

class IconSelectionHandler(val observer: SelectionEntriesObserver<*>, val icons: List<AlarmConfigurationIcon>?): Function1<AlarmConfigurationIcon, Unit>
{
    override fun invoke(icon: AlarmConfigurationIcon)
    {
        observer.fragment.viewModel.icon = icon
        // This runs after the icon is stored, so isInputValid already sees the new choice.
        observer.fragment.binding.buttonApplyNewConfiguration.isEnabled = observer.fragment.viewModel.isInputValid()
    }
}
