/*
 * Koin definition for FeedbackPresenter; the definition object holds no presenter between calls,
 * so how widely one is shared is set where it is registered.
 */
package app.di

import app.feedback.FeedbackPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackPresenterDefinition : (Scope, ParametersHolder) -> FeedbackPresenter {
    /**
     * Needs no dependencies; each call returns a new presenter, ignoring scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackPresenter {
        return FeedbackPresenter()
    }
}
