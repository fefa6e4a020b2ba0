/*
 * Checks the AtoB converters, applied with ->, that turn a Throwable into an error: the implicit
 * ones use its toString, alone or in a NonEmptyList, and the throwableToString builders add a
 * label or apply a function.
 */
package seldelix

import org.junit.Assert._
import scalaz._

class AtoBTest {
  private val boom = new IllegalStateException("boom")

  @org.junit.Test def convertsThrowablesToErrors(): Unit = {
    assertEquals(boom.toString, implicitly[AtoB[Throwable, String]] -> boom)
    assertEquals(NonEmptyList(boom.toString), implicitly[AtoB[Throwable, NonEmptyList[String]]] -> boom)
    assertEquals(8, AtoB((s: String) => s.length) -> "seldelix")
    assertEquals("load + boom", AtoB.throwableToString("load") -> boom)
    // A RuntimeException with no message prints as null after the label.
    assertEquals("load + null", AtoB.throwableToString("load") -> new RuntimeException)
    // A function returning null gives the string "null", not a null.
    assertEquals("null", AtoB.throwableToString((_: Throwable) => null) -> boom)
    assertEquals(NonEmptyList("null"), AtoB.throwableToNelString((_: Throwable) => null) -> boom)
  }
}
