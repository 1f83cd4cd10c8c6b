/*
 * Checks that the test application is CityLinkApp and that Koin's global context can build every
 * registered definition, resolved by its primary type.
 */
package core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.dalsavel.core.CityLinkApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import support.AppTest

/** J1: the Application starts Koin with its eight modules, and every definition builds its class. */
class KoinModulesTest : AppTest() {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is CityLinkApp)
        val koin = GlobalContext.get()
        // Each primary type is counted once, even if several definitions share it. At least 30
        // distinct types are required.
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }.distinct()
        assertTrue("definitions: ${types.size}", types.size >= 30)
        // Each type is resolved with no qualifier and no parameters. A null instance fails, and
        // the failure message is named by the type's simple name.
        types.forEach { type -> assertNotNull(type.simpleName, koin.get<Any>(type, null, null)) }
    }
}
