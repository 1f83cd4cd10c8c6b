package app.alarmconfig.detail

import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon

/**
 * will get called when a predefined icon got selected. This function must set the according icon.
 */
internal class IconSelectedHandler(private val observer: IconListObserver, private val icons: List<AlarmConfigurationIcon>) :
    Function1<AlarmConfigurationIcon, Unit> {

    override fun invoke(icon: AlarmConfigurationIcon) {
        // The icon is set through selectedIcon.value, unlike the plain fields the other handlers
        // use. The save button is re-checked afterwards.
        observer.fragment.viewModel.selectedIconLiveData.value = icon
        observer.fragment.binding.buttonSaveChanges.isEnabled = observer.fragment.viewModel.isFormValid()
    }

}
