/*
 * Checks that one wildcard import of seldelix.AllSeldelix brings verify, failWhenException,
 * infoAround and p into scope from another package, for plain values, Validation and ValidationNel
 * alike.
 */
package caller

import java.io.{ByteArrayOutputStream, PrintStream}
import org.junit.Assert._
import org.junit.Test
import scalaz._
import seldelix.AllSeldelix._

class AllSeldelixTest {
  @Test def reachesEveryPartThroughOneImport(): Unit = {
    val odd = Failure(NonEmptyList("odd"))
    val v: Validation[String, Int] = Success(3)
    val nel: ValidationNel[String, Int] = Success(3)
    // A plain Int, a Validation and a ValidationNel all give the same one-element NonEmptyList
    // failure when 3 fails the even test.
    assertEquals(odd, 3.verify("odd")(_ % 2 == 0).validation)
    assertEquals(odd, v.verify("odd")(_ % 2 == 0).validation)
    assertEquals(odd, nel.verify("odd")(_ % 2 == 0).validation)
    assertEquals(Failure("java.lang.NumberFormatException: For input string: \"x\""), "x".toInt.failWhenException[String])
    assertEquals(v, v.failWhenException)
    assertEquals(3, 3.infoAround("three"))
    val buffer = new ByteArrayOutputStream
    Console.withOut(new PrintStream(buffer, true))(3.p)
    assertEquals("3\n", buffer.toString)
  }
}
