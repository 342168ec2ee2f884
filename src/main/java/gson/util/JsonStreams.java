/*
 * Bridges Gson's streaming reader and writer with JSON element trees. parse reads one element and
 * maps low-level failures onto Gson's exception types, write serializes an element, and asWriter
 * adapts any Appendable so a JsonWriter can target it. The adapter forwards each write straight to
 * the target, so it has nothing to flush or close.
 */
package gson.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonStreams {
  /**
   * An existing Writer is returned as is; any other Appendable gets a forwarding adapter.
   */
  public static Writer asWriter(Appendable appendable) {
    return appendable instanceof Writer
        ? (Writer) appendable
        : new AppendableWriter(appendable);
  }

  /**
   * 从 {@code reader} 解析出一个 JSON 元素
   */
  public static JsonElement parse(JsonReader reader) throws JsonParseException {
    // The flag means "nothing read yet" and stays true only until peek succeeds. Empty input: peek
    // throws EOFException while it is true, giving JsonNull. Input "[1," passes peek, so the later
    // EOF becomes JsonSyntaxException.
    boolean lenient = true;
    try {
      reader.peek();
      lenient = false;
      return TypeAdapters.JSON_ELEMENT.read(reader);
    } catch (EOFException e) {
      // 尚未读到任何内容时流已结束:空文档返回 JsonNull
      if (lenient) {
        return JsonNull.INSTANCE;
      }
      throw new JsonSyntaxException(e);
    } catch (MalformedJsonException e) {
      // This must come before the IOException branch because MalformedJsonException is an
      // IOException; otherwise it would surface as JsonIOException.
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  /**
   * 将指定的 {@code element} 写入 {@code jw}.
   */
  public static void write(JsonElement element, JsonWriter jw) throws IOException {
    TypeAdapters.JSON_ELEMENT.write(jw, element);
  }

  /**
   * Writer with no buffer of its own; each call goes straight to the target Appendable.
   */
  private static final class AppendableWriter extends Writer {
    /** CharSequence view of current buffer */
    private final CharArrayBuffer buffer = new CharArrayBuffer();

    private final Appendable target;

    AppendableWriter(Appendable target) {
      this.target = target;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
      // Views the caller's array without copying it. Appendable takes start and end, so
      // write(chars, 2, 3) appends chars[2] through chars[4].
      buffer.setChars(chars);
      target.append(buffer, offset, offset + length);
    }

    @Override
    public void write(int c) throws IOException {
      // The cast keeps only the low 16 bits of c.
      target.append((char) c);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
      Objects.requireNonNull(str);
      // Appendable wants an end index, so the end is computed as off + len.
      target.append(str, off, off + len);
    }

    @Override
    public Writer append(CharSequence charSequence) throws IOException {
      target.append(charSequence);
      return this;
    }

    @Override
    public Writer append(CharSequence charSequence, int start, int end) throws IOException {
      target.append(charSequence, start, end);
      return this;
    }

    /**
     * Nothing is buffered here, so flush and close have nothing to do.
     */
    @Override
    public void flush() {}

    @Override
    public void close() {}

    /** Simple CharSequence which reads from mutable array of chars */
    private static class CharArrayBuffer implements CharSequence {
      private char[] chars;
      private String cachedString;

      void setChars(char[] chars) {
        this.chars = chars;
        // The cached string belongs to the previous array and must be dropped.
        cachedString = null;
      }

      @Override
      public int length() {
        // Reports the whole array; callers choose the range through the start and end passed to
        // append.
        return chars.length;
      }

      @Override
      public char charAt(int index) {
        return chars[index];
      }

      @Override
      public CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          // Built at most once per setChars call and reused until the array is replaced.
          cachedString = new String(chars);
        }
        return cachedString;
      }
    }
  }
}
