package ru.evvitra.pos.utils.etc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Класс для работы с zip.
 */
public class Zipper {

  private static final int BUFFER = 2048;

  /**
   * Packs the files into data.N.zip archives in parentDir, starting a new archive once the
   * compressed size passes the limit. Entries are named after the last path segment, so two files
   * with the same name end the run with a ZipException. A file that cannot be opened is skipped.
   * Errors are only logged, and the returned set still lists every archive opened.
   */
  public synchronized static Set<String> zip(String[] _files, File parentDir) {
    Set<String> files = new HashSet<>();
    int part = 0;
    long size = 0;
    ZipOutputStream out = null;
    BufferedInputStream origin = null;
    try {
      byte data[] = new byte[BUFFER];
      out = getOutputStreamAndToPool(files, parentDir, part);
      for (String _file : _files) {
        Timber.d("Compress Adding: " + _file);

        // The limit is 7 * 1024000 = 7,168,000 bytes. It is checked before each file, so an
        // archive can exceed it by one file, and a file is never split.
        if (size > 7 * 1024000) {
          out.close();
          size = 0;
          part++;
          out = getOutputStreamAndToPool(files, parentDir, part);
        }
        FileInputStream fi;
        try {
          fi = new FileInputStream(_file);
        } catch (FileNotFoundException e) {
          // A file that cannot be opened, for example one deleted since it was listed, is skipped.
          Timber.e(e);
          continue;
        }
        origin = new BufferedInputStream(fi, BUFFER);

        ZipEntry entry = new ZipEntry(_file.substring(_file.lastIndexOf("/") + 1));
        out.putNextEntry(entry);

        int count;
        while ((count = origin.read(data, 0, BUFFER)) != -1) {
          out.write(data, 0, count);
        }
        out.closeEntry();
        origin.close();
        // For deflated entries the compressed size is known only after closeEntry().
        size += entry.getCompressedSize();
      }
      out.finish();
      out.close();
    } catch (Exception e) {
      Timber.e(e);
      try {
        if (origin != null) {
          origin.close();
        }
        if (out != null) {
          out.close();
        }
      } catch (Exception ex) {
        Timber.e(e);
      }
    }
    return files;
  }

  /**
   * Возвращает имя файла по указанному индексу.
   *
   * @param dir   директорий, где находится файл.
   * @param index индекс файла.
   * @return имя файла.
   */
  public static String createFilePath(File dir, int index) {
    // For example, dir "/x" and index 2 give "/x/data.2.zip".
    return dir.getPath() + "/data." + index + ".zip";
  }

  /**
   * Возвращает ZipOutputStream и добавляет путь к файлу в список существующих файлов.
   * Для определения имени файла использует метод {@link #createFilePath(File, int)}
   *
   * @param files список файлов.
   * @param dir   директорий, где находится файл.
   * @param index индекс файла.
   * @return ZipOutputStream.
   * @throws IOException
   */
  public static ZipOutputStream getOutputStreamAndToPool(Set<String> files, File dir, int index) throws IOException {
    String path = createFilePath(dir, index);
    // The path is recorded before the file is opened, so it is listed even if opening fails.
    files.add(path);
    ZipOutputStream output = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
    output.setLevel(Deflater.DEFAULT_COMPRESSION);
    return output;
  }

  /**
   * Метод упаковывает исходную строку в gzip и кодирует результат через URLEncoder.
   * Пустая строка или null возвращаются без изменений.
   *
   * @param data     - исходная строка
   * @param encoding - кодировка
   * @return URL-encoded gzip string
   */
  public static String compress(String data, String encoding) {
    if (data == null || data.length() == 0) {
      return data;
    }
    String result = null;
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      GZIPOutputStream gos = new GZIPOutputStream(os);
      gos.write(data.getBytes(encoding));
      gos.close();
      // ISO-8859-1 maps each byte 0–255 to one char, so the gzip bytes survive as a String. URL
      // encoding then makes the String safe to send, and decompress reverses both steps.
      result = URLEncoder.encode(os.toString("ISO-8859-1"), "UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Null if the encoding is unsupported or writing fails.
    return result;
  }


  /**
   * Метод декомпрессии. На вход упакованная строка,
   * на выходе получаем исходную строку.
   * Пустая строка или null возвращаются без изменений.
   *
   * @param compressedStr - URL-encoded gzip string
   * @param encoding      - encoding
   * @return decoded string
   */
  public static String decompress(final String compressedStr, final String encoding) {
    if (compressedStr == null || compressedStr.length() == 0) {
      return compressedStr;
    }
    String outStr = null;
    GZIPInputStream gis;
    ByteArrayOutputStream os;
    try {
      // URL-decode first, then take ISO-8859-1 bytes, in the reverse order of compress.
      String dec = URLDecoder.decode(compressedStr, "UTF-8");
      os = new ByteArrayOutputStream();
      ByteArrayInputStream is = new ByteArrayInputStream(dec.getBytes("ISO-8859-1"));
      gis = new GZIPInputStream(is);
      byte[] buffer = new byte[256];
      int n;
      while ((n = gis.read(buffer)) >= 0) {
        os.write(buffer, 0, n);
      }
      outStr = os.toString(encoding);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Null if the input is not valid gzip or decoding fails.
    return outStr;
  }

}
