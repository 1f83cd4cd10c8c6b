package app.di

import app.feedback.FeedbackPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultFactory : (Scope, ParametersHolder) -> FeedbackPresenter {
    /**
     * Needs no dependencies; each call returns a new presenter, ignoring scope and parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FeedbackPresenter {
        return FeedbackPresenter()
    }
}
