/*
 * Shows one legal document (terms of service, privacy or imprint), chosen by the type in the
 * navigation arguments. onViewCreated sets the toolbar title for that type, reads the
 * legal_documents.json asset, and takes the URL stored under the type's key. It then starts a
 * LegalDocumentLoader on a new thread to fill the LegalView. The progress bar follows the
 * LegalView listener: it is shown when a load is attempted and hidden on success or error.
 */
package de.dalsavel.components.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import android.util.Log
import com.opwoco.libs.legal.core.LegalView
import com.opwoco.libs.legal.core.loader.LegalDocumentLoader
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentLegalBinding
import de.dalsavel.shared.model.legal.LegalType
import de.dalsavel.swms.R
import java.nio.charset.Charset
import legal.args.LegalFragmentArgs
import app.main.BaseFragment
import org.json.JSONObject

class LegalFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read by onViewCreated and progressBarView, so those can only
     * run while the view exists.
     */
    private var _binding: FragmentLegalBinding by autoCleared()
    private val viewModel: legal.args.LegalFragmentArgs by navArgs()

    override val logTag = "city.legal"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLegalBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "opened LegalFragment with type ${viewModel.type}")
        _binding.toolbar.setPageTitle(
            when (viewModel.type) {
                LegalType.TOS -> R.string.title_tos
                LegalType.PRIVACY -> R.string.title_privacy
                LegalType.IMPRINT -> R.string.title_imprint
            }
        )

        // Null when the context is gone, or when the asset can't be opened or parsed; any
        // exception is logged and swallowed, and then no listener is set and no load starts.
        val documentsJson = try {
            context?.assets?.open("legal_documents.json")?.let { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val documentsString = String(buffer, Charset.forName("UTF-8"))
                Log.d(logTag, "got legal documents: $documentsString")
                JSONObject(documentsString)
            }
        } catch (e: Exception) {
            Log.w(
                logTag,
                "error while loading file 'legal_documents.json' from assets. Exception: $e"
            )
            null
        }

        if (documentsJson != null) {
            // A key missing from the JSON gives optString's empty default, and the isNotEmpty
            // check below sends that case to the error callback.
            val fileUrl = when (viewModel.type) {
                LegalType.IMPRINT -> documentsJson.optString("IMPRINT")
                LegalType.PRIVACY -> documentsJson.optString("PRIVACY")
                LegalType.TOS -> documentsJson.optString("TOS")
            }

            Log.d(logTag, "will load file url  $fileUrl")

            // Installed before any load, so the direct onDocumentLoadAttempt call below can
            // already show the progress bar.
            _binding.legalView.listener = object : LegalView.Listener {
                override fun onDocumentLoadAttempt() {
                    progressBarView.visibility = View.VISIBLE
                }

                override fun onDocumentLoadSuccess() {
                    progressBarView.visibility = View.GONE
                }

                override fun onDocumentLoadError() {
                    progressBarView.visibility = View.GONE
                }
            }

            // With no URL the loader is never started, and onDocumentLoadError hides the progress
            // bar at once.
            if (fileUrl?.isNotEmpty() == true) {
                _binding.legalView.listener?.onDocumentLoadAttempt()
                // the document is fetched off the main thread
                Thread(LegalDocumentLoader(_binding.legalView, fileUrl)).start()
            } else {
                _binding.legalView.listener?.onDocumentLoadError()
            }
        }
    }

    override fun releaseViews() = Unit

    /**
     * Read through the binding on each access, so it is valid only while the view exists.
     */
    private val progressBarView: View
        get() = _binding.progressBar
}
