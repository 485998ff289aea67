/*
 * The start: plays the phone's part under Robolectric. The main runs Start through JUnitCore, so
 * Robolectric builds the manifest's application, then opens the activity named first on the
 * command line with the key=value extras after it, prints the screen's lines and takes typed
 * commands: press <label>, type <text>, back, quit. Given no activity it starts the application
 * alone. No host but 127.0.0.1 is reached: every other one is sent to a closed local port. After
 * each command the app works a while, with the phone's parts it needs (Phone), before its screen
 * is printed; an activity it opens is shown until it finishes.
 */
package host

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import io.element.android.x.ElementXApplication
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

fun main(args: Array<String>) {
    System.setProperty("plotina.start", args.joinToString("\n"))
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        ProxySelector.setDefault(LocalOnly)
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        println("${app.javaClass.simpleName} started, its graph is built: ${app.appGraph.javaClass.name}")
        val args = System.getProperty("plotina.start").split("\n").filter { it.isNotBlank() }
        if (args.isEmpty()) return
        val intent = Intent(app, Class.forName(args[0]))
        args.drop(1).forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        @Suppress("UNCHECKED_CAST")
        val open = ArrayDeque<ActivityController<out Activity>>(listOf(Robolectric.buildActivity(Class.forName(args[0]) as Class<Activity>, intent).setup()))
        val input = System.`in`.bufferedReader()
        while (open.isNotEmpty()) {
            Phone.settle(app, open)
            val activity = open.last().get()
            if (activity.isFinishing) {
                open.removeLast()
                continue
            }
            val screen = composeView(activity.window.decorView)
            screen?.lines?.forEach(::println)
            print("> ")
            val line = input.readLine()?.trim() ?: break
            try {
                when {
                    line == "quit" -> break
                    line == "back" -> activity.onBackPressed()
                    line.startsWith("press ") -> screen!!.press(line.removePrefix("press "))
                    line.startsWith("type ") -> screen!!.type(line.removePrefix("type "))
                    else -> println("Commands: press <label>, type <text>, back, quit")
                }
            } catch (e: NoSuchElementException) {
                println(e.message)
            }
        }
    }

    private fun composeView(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }

    /** Sends every host but 127.0.0.1 to a closed local port. */
    object LocalOnly : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
    }
}
