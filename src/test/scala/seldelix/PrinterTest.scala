/*
 * Checks that p prints a value and newline to Console.out, and that pGreen and pRed wrap it in
 * ANSI colour codes on an implicit PrintStream.
 */
package seldelix

import java.io.{ByteArrayOutputStream, PrintStream}
import org.junit.Assert._

class PrinterTest {
  @org.junit.Test def printsTheValueInItsColourToTheStream(): Unit = {
    val buffer = new ByteArrayOutputStream
    val stream = new PrintStream(buffer, true)
    val before = Console.out
    Console.withOut(stream)(42.p)
    locally {
      implicit val out: PrintStream = stream
      "go".pGreen
      "stop".pRed
    }
    assertSame(before, Console.out)
    assertEquals("42\n\u001b[32mgo\u001b[0m\n\u001b[31mstop\u001b[0m\n", buffer.toString)
  }
}
