/*
 * Shows a list of currencies fetched from a server, leaving out the ones already saved locally,
 * and saves the one the user taps before closing the screen. It also sends a typed code to the
 * server and closes on a success status. onCreateView binds the views and the send button.
 * onActivityCreated then attaches the adapter and runs an auth fetch, and only a successful auth
 * starts loadCurrencyList. The shared currencies list is filled inside runOnUiThread blocks and
 * read by CurrencyAdapter by position, and a tap on a row goes through selectCurrency to
 * finishWithCurrency.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.DebtDao
import app.store.HttpRequests
import app.ui.fragments.BaseFragment
import app.utils.ExternalLinks
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONException
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.ui.custom.NunitoTextView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class AddCurrencyFragment : BaseFragment() {
	/**
	 * Set in onCreateView and read by sendCode, so neither may be used before the view is created.
	 */
	private lateinit var ew_code: EditText
	private lateinit var currency_list: RecyclerView
	/**
	 * The adapter has no data of its own; it indexes into currencies, so every change to that list
	 * must be followed by a notify call.
	 */
	private val adapter = CurrencyAdapter()
	private val currencies = ArrayList<DebtCurrency>()

	private fun loadCurrencyList() {
		showProgress(true)
		// Each request builds its own client with 10-second connect, read and write timeouts.
		val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build()
		HttpRequests(client).get(ExternalLinks.toServer("https://app.example/api/debt/v1/Common-Currency.json"), object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				println("Request Failure.")
				// If the fragment is no longer attached, activity is null and the progress and
				// toast updates are skipped.
				activity?.runOnUiThread {
					showProgress(false)
					Toast.makeText(App.context, getString(R.string.currencies_not_loaded), Toast.LENGTH_LONG).show()
				}
			}

			override fun onResponse(call: Call, response: Response) {
				val responseBody = response.body()
				// The body is read here, before the hop to the UI thread, because an OkHttp body
				// can be consumed only once.
				val body = responseBody?.string()
				activity?.runOnUiThread {
					try {
						// This local map shadows the field, which is why the loop below writes
						// through this@AddCurrencyFragment; a parse failure lands in the catch
						// blocks and leaves the list unchanged.
						val currencies = parseCurrencies(body ?: "")
						val existingCurrencies = DebtDao().getCurrencies()
						// Only offer currencies that are not stored yet
						for ((key, value) in currencies) {
							// The map key, not value.code, is compared with stored codes: with
							// keys USD and EUR and USD already stored, only the EUR value is
							// appended.
							if (existingCurrencies.find { it.code == key } == null) {
								this@AddCurrencyFragment.currencies.add(value)
							}
						}
						adapter.notifyDataSetChanged()
						showProgress(false)
					} catch (e: JSONException) {
						e.printStackTrace()
					} catch (e: SerializationException) {
						e.printStackTrace()
					}
				}
			}
		})
	}

	/**
	 * The currency is saved before the back navigation, so the previous screen can read it from
	 * the store.
	 */
	private fun finishWithCurrency(currency: DebtCurrency) {
		DebtDao().saveCurrency(currency)
		activity?.onBackPressed()
	}

	private fun sendCode() {
		// The text is sent as typed, with no check, so an empty field is sent as an empty code.
		val code = ew_code.text.toString()
		val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build()
		val requestBody = hashMapOf("code" to code)
		HttpRequests(client).post(ExternalLinks.toServer("https://app.example/api/debt/v1/get_currency_code.php"), requestBody, object : Callback {
			// A failed request is reported, and the screen stays open.
			override fun onFailure(call: Call, e: IOException) {
				activity?.runOnUiThread {
					Toast.makeText(App.context, getString(R.string.code_not_sent), Toast.LENGTH_LONG).show()
				}
			}

			override fun onResponse(call: Call, response: Response) {
				activity?.runOnUiThread {
					// Only a success status shows the "sent" toast and closes the screen; an error
					// status is reported like a failed request.
					if (response.isSuccessful) {
						Toast.makeText(App.context, getString(R.string.code_has_sent), Toast.LENGTH_LONG).show()
						activity?.onBackPressed()
					} else {
						Toast.makeText(App.context, getString(R.string.code_not_sent), Toast.LENGTH_LONG).show()
					}
				}
			}
		})
	}

	/**
	 * Decodes a JSON object whose keys are strings and whose values are DebtCurrency objects;
	 * malformed input throws, and loadCurrencyList catches SerializationException.
	 */
	fun parseCurrencies(json: String): Map<String, DebtCurrency> {
		return Json.decodeFromString<Map<String, DebtCurrency>>(json)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		activity?.setTitle(getString(R.string.use_currency_title))
		// A reused fragment instance keeps its field, so clearing here keeps a second load from
		// appending duplicates.
		currencies.clear()
		currency_list.layoutManager = LinearLayoutManager(context)
		currency_list.adapter = adapter
		// The list is requested only when the auth fetch reports true; otherwise it stays empty
		// and no progress is shown.
		ExternalLinks.fetchFile(ExternalLinks.buildApiUrl("auth.php")) { onAuthSuccess ->
			if (onAuthSuccess) loadCurrencyList()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_currency_preference_load, container, false)
		view.findViewById<NunitoTextView>(R.id.tour).text = getString(R.string.tour_download_currency)
		ew_code = view.findViewById(R.id.ew_code)
		currency_list = view.findViewById(R.id.currency_list)
		view.findViewById<Button>(R.id.send_code).setOnClickListener { sendCode() }
		return view
	}

	/**
	 * Inner so it can read the fragment's currencies and call finishWithCurrency.
	 */
	inner class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

		fun bindItem(holder: CurrencyViewHolder, position: Int) {
			val currency = currencies[position]
			// For name Euro and code EUR the row reads "Euro (EUR)".
			holder.getNameView().text = currency.name + " (" + currency.code + ")"
			holder.getIconView().text = currency.unicode
			holder.getCheckBox().isChecked = currency.usage
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
			val view = LayoutInflater.from(context).inflate(R.layout.item_currency_preference, parent, false)
			val holder = CurrencyViewHolder(view)
			// The position is read at click time, so a recycled holder picks the item it currently
			// shows.
			holder.getBody().setOnClickListener { selectCurrency(holder.adapterPosition) }
			// The checkbox is hidden on this screen; tapping the row itself chooses the currency.
			holder.getCheckBox().visibility = View.GONE
			return holder
		}

		override fun getItemCount(): Int {
			return currencies.size
		}

		override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
			bindItem(holder, position)
		}

		private fun selectCurrency(position: Int) {
			val currency = currencies[position]
			// Marked as in use before saving, so the stored record has usage set.
			currency.usage = true
			finishWithCurrency(currency)
		}

		inner class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
			private val iconView: NunitoTextView = itemView.findViewById(R.id.icon_currency)
			private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
			private val nameView: NunitoTextView = itemView.findViewById(R.id.name_currency)
			private val bodyView: RelativeLayout = itemView.findViewById(R.id.currency_body)

			fun getBody(): RelativeLayout = bodyView

			fun getCheckBox(): CheckBox = checkBox

			fun getIconView(): NunitoTextView = iconView

			fun getNameView(): NunitoTextView = nameView
		}
	}
}
