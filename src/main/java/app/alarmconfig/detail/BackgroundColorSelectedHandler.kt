/*
 * Stores a chosen color string as the icon background override and re-enables saving only while
 * the form validates.
 */
package app.alarmconfig.detail

internal class BackgroundColorSelectedHandler(private val fragment: AlarmConfigDetailConfigurationFragment) :
    Function1<String, Unit> {

    override fun invoke(value: String) {
        fragment.viewModel.iconBackgroundColorOverride = value
        fragment.binding.buttonSaveChanges.isEnabled = fragment.viewModel.isFormValid()
    }

}
