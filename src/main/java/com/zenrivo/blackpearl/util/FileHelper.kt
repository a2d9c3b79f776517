/*
 * Copies, deletes, reads and writes files and Android assets, reporting most failures by printing
 * the stack trace and returning false, null, an empty string or an empty list instead of throwing.
 * The write helpers share one sequence: creatDirs makes the parent directory, deleteFile or
 * deleteFileSafely removes any old file, creatFile makes an empty one, and then a stream writes
 * into it. Deletions mostly go through deleteFileSafely, which renames a file before deleting it.
 * The only state across calls is buf, which copyAssetsData uses.
 */
package com.zenrivo.blackpearl.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileHelper {
    private val TAG = "FileHelper"

    /**
     * One 1 KB buffer shared by every copyAssetsData call rather than allocated per call; copyFile
     * uses its own local buffer.
     */
    internal var buf = ByteArray(1024)

    /**
     * 从Assets资源目录拷贝文件。
     */
    fun copyAssetsData(ctx: Context, srcPath: String, destPath: String, fileName: String) {
        try {
            File(destPath).mkdirs()
            val destFile = File("$destPath/$fileName")
            val assets = ctx.assets
            // The asset path and the destination share fileName, e.g. srcPath "db" and fileName
            // "a.db" copy asset "db/a.db" to destPath/a.db.
            val input = assets.open("$srcPath/$fileName")
            input.use {
                // An existing destination is removed first, so FileOutputStream always starts a
                // fresh file.
                if (destFile.exists()) {
                    deleteFileSafely(destFile)
                }
                val out = FileOutputStream(destFile)
                out.use {
                    var ret = 0
                    while (true) {
                        // read fills at most 1024 bytes and returns -1 at end of stream, which
                        // ends the loop through the else branch.
                        ret = input.read(buf)
                        if (ret > 0) //如果是-1，说明已到文件尾
                            out.write(buf, 0, ret)//从buf第0位读，读ret位
                        else
                            break
                    }
                    out.flush()
                    // The surrounding use blocks close these streams again, which has no effect on
                    // an already closed stream.
                    input.close()
                    out.close()
                }
            }
        } catch (e: IOException) {
            // A missing asset or write error is only printed, so the caller gets no signal and the
            // destination may be partial or absent.
            e.printStackTrace()
        }

    }


    /**
     * 递归遍历文件夹中所有文件，进行拷贝.
     *
     * @param srcDir 原文件夹路径
     * @param dstDir 目的文件夹路径
     * @param filter 拷贝文件过滤器
     */
    fun copyDir(srcDir: String?, dstDir: String, filter: FileFilter?) {
        // TextUtils.isEmpty treats null and "" alike, so either path being blank makes this a
        // no-op.
        if (TextUtils.isEmpty(srcDir) || TextUtils.isEmpty(dstDir)) {
            return
        }

        val dir = File(srcDir)
        if (!dir.exists() || !dir.isDirectory) {
            return
        }

        val destDir = File(dstDir)
        // The destination is wiped before copying, so it ends up holding only what the source has.
        deleteFileDirectory(destDir)

        destDir.mkdirs()

        // The filter is applied at every level and to directories too, so a filter that rejects
        // directories stops recursion into them.
        val files = if (filter == null) dir.listFiles() else dir.listFiles(filter)

        if (files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    val path = f.absolutePath
                    val name = f.name
                    copyFile(path, dstDir, name)
                } else if (f.isDirectory) {
                    // Subdirectories map by name, e.g. srcDir /a and dstDir /b copy /a/x into
                    // /b/x, which is itself wiped first.
                    copyDir(f.absolutePath, dstDir + File.separator + f.name, filter)
                }
            }
        }
    }

    /**
     * 拷贝文件到指定目录下.
     *
     * @param srcPath 原路径
     * @param dstDir  目的路径
     * @param filename 文件名
     * @return 是否拷贝成功
     */
    fun copyFile(srcPath: String?, dstDir: String, filename: String): Boolean {
        var result = false
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstDir)) {
            return false
        }

        val srcFile = File(srcPath)
        if (!srcFile.exists() || !srcFile.isFile) {
            return false
        }

        // A blank filename falls back to the source file's own name.
        val fileName = if (TextUtils.isEmpty(filename)) srcFile.name else filename

        val destDir = File(dstDir)
        if (!destDir.exists() && !destDir.isDirectory) {
            destDir.mkdirs()
        }

        val dstFile = File(dstDir, fileName)
        // An existing destination file is removed with a plain delete before writing.
        if (dstFile.exists() && dstFile.isFile) {
            dstFile.delete()
        }

        var oos: FileOutputStream? = null
        var ois: FileInputStream? = null

        try {
            ois = FileInputStream(srcFile)
            oos = FileOutputStream(dstFile)
            val buf = ByteArray(1024)
            var len = 0
            while (true) {
                len = ois!!.read(buf)
                if (len == -1) {
                    break
                }

                oos!!.write(buf, 0, len)
            }
            // Set only after the loop reaches end of file; any exception leaves it false.
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                oos?.close()
                ois?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * 创建目录结构
     */
    fun creatDirs(dirName: String): File {
        val dir = File(dirName)
        // The File is returned whether or not mkdirs succeeds, so callers cannot assume the
        // directory exists.
        if (!dir.exists() || dir.isFile) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 创建文件
     */
    @Throws(IOException::class)
    fun creatFile(fullpath: String): File {
        val f = File(fullpath)
        // createNewFile returns false for an existing file, which is ignored; it throws
        // IOException when the parent directory is missing.
        f.createNewFile()
        return f
    }

    /**
     * 删除文件
     */
    fun deleteFile(fullPath: String): Boolean {
        val file = File(fullPath)

        if (file.exists()) {
            deleteFileSafely(file)
            // Returns true whenever the file existed, whether or not the delete went through.
            return true
        }
        return false
    }

    /**
     * 递归删除文件或目录。
     */
    fun deleteFileDirectory(file: File) {
        if (file.isFile) {
            deleteFileSafely(file)
        } else if (file.isDirectory) {
            // Children are removed first because a non-empty directory cannot be deleted;
            // listFiles gives null for an unreadable directory, and the directory delete is still
            // attempted.
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (f in files) {
                    deleteFileDirectory(f)
                }
                deleteFileSafely(file)
            } else {
                deleteFileSafely(file)
            }
        }
    }

    /**
     * 安全删除单个文件。
     *
     * @param file file
     * @return true 执行删除逻辑
     */
    fun deleteFileSafely(file: File?): Boolean {
        if (file != null) {
            // The file is renamed to a sibling named by the current millisecond count and that
            // name is deleted; if the rename fails the renamed path does not exist, delete returns
            // false and the original stays.
            val tmpPath = file.parent + File.separator + System.currentTimeMillis()
            val to = File(tmpPath)
            file.renameTo(to)
            return to.delete()
        }
        return false
    }

    /**
     * Joins with '/' without checking for a trailing separator, e.g. ("a/", "b") gives "a//b".
     */
    fun getFilePath(path: String, fileName: String) = "$path/$fileName"

    fun isFileExist(path: String?): Boolean {
        val f = File(path)
        return f.exists()
    }

    /**
     * 读取Asset下的所有文件名（不带路径）
     * */
    fun readAssetsAllFile(context: Context, path: String?): List<String> {
        val list = ArrayList<String>()
        try {
            // assets.list returns only the entry names directly under path, not recursively.
            val files = context.assets.list(path!!)!!
            for (file in files) {
                list.add(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return list
    }

    fun readAssetsData(ctx: Context, path: String?): String  {
        val assets = ctx.assets
        try {
            val input = assets.open(path!!)
            input.use {
                //获取文件的字节数
                val lenght = input.available()
                //创建byte数组
                val buffer = ByteArray(lenght)
                //将文件中的数据读到byte数组中
                var index = 0
                // read may return fewer bytes than asked, so the loop advances index until the
                // buffer fills, e.g. a 3000-byte asset read as 2048 then 952 bytes gives index
                // 2048 then 3000.
                while (index < lenght) {
                    val readCount = input.read(buffer, index, lenght - index)
                    if (readCount < 0) {
                        break
                    }
                    index += readCount
                }
                input.close()
                // Bytes are decoded with the platform default charset; returning here still closes
                // the stream through use.
                return String(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 读取asset目录下 png,jpg等图
     * @param context
     * @param path
     * @return
     */
    fun readAssetsImageFile(context: Context, path: String?): Bitmap?{
        var input: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            input = context.assets.open(path!!)
            // decodeStream returns null for data it cannot decode, so null covers both a missing
            // asset and a bad image.
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return bitmap
    }

    /**
     * 读取Assets目录下的json文件
     */
    fun readAssetsJsonFile(context: Context, path: String?): String? {
        var `is`: InputStream? = null
        try {
            `is` = context.assets.open(path!!)
            val bufferedReader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
            var temp: String? = bufferedReader.readLine()
            val stringBuffer = StringBuilder()
            // readLine strips line terminators and lines are joined with no separator, e.g.
            // "{\n\"a\":1\n}" becomes "{\"a\":1}", which keeps JSON valid.
            while (temp != null) {
                stringBuffer.append(temp)
                temp = bufferedReader.readLine()
            }
            return stringBuffer.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    fun readData(file: File?): ByteArray? {
        // A null or missing file gives null rather than an empty array.
        if (file == null || !file.exists()) {
            return null
        }

        var inStream: FileInputStream? = null
        try {
            inStream = FileInputStream(file)
            //获取文件的字节数
            val lenght = inStream!!.available()
            //创建byte数组
            val buffer = ByteArray(lenght)
            //将文件中的数据读到byte数组中
            var index = 0
            while (index < lenght) {
                val readCount = inStream!!.read(buffer, index, lenght - index)
                if (readCount < 0) {
                    break
                }
                index += readCount
            }

            // The array is sized from available(); if fewer bytes arrive before end of stream, its
            // tail stays zero.
            return buffer
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (inStream != null) {
                    inStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun readFile(file: File?): String {
        var fileString = ""
        try {
            val inputStream = FileInputStream(file)
            inputStream.use {
                val bufferedReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                while (true) {
                    val str = bufferedReader.readLine()
                    if (str != null) {
                        // Every line gets "\n" appended, so non-empty output always ends in a
                        // newline and CRLF line ends come back as "\n".
                        fileString = fileString + str + "\n"
                    } else {
                        break
                    }
                }
                inputStream.close()
            }
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
            e.stackTrace
        }

        return fileString
    }

    /**
     * 文件重命名
     */
    fun renameFile(oldPath: String?, newPath: String?) {
        val oldFile = File(oldPath)
        if (oldFile.exists()) {

            val newFile = File(newPath)
            // Only an existing regular file at the target is removed first; the result of renameTo
            // is discarded, so the caller cannot tell whether the rename happened.
            if (newFile.exists() && newFile.isFile) {
                newFile.delete()
            }
            oldFile.renameTo(newFile)
        }
    }


    fun saveBitmap2File(bitmap: Bitmap, dirPath: String?, fileName: String?): Boolean {
        val dirF = File(dirPath)
        if (!dirF.exists() || !dirF.isDirectory) {
            // The .nomedia marker, which tells the Android media scanner to skip the folder, is
            // created only when this call makes the directory.
            dirF.mkdirs()
            val noMedia = File(dirF, ".nomedia")
            if (!noMedia.exists() || !noMedia.isFile) {
                try {
                    noMedia.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val file = File(dirPath, fileName)
        if (file.exists()) {
            file.delete()
        }
        var out: FileOutputStream? = null
        var rc = false
        try {
            file.createNewFile()
            out = FileOutputStream(file)
            // Always written as JPEG at quality 100, whatever extension fileName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            rc = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (out != null) {
                    out.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return rc
    }

    fun writeFromBuffer(path: String, fileName: String, buffer: ByteArray?): File? {
        var oos: FileOutputStream? = null
        var file: File? = null
        try {
            creatDirs(path)
            val fullPath = getFilePath(path, fileName)
            if (deleteFile(fullPath)) {
                Log.d(TAG, "delete old file")
            }
            file = creatFile(fullPath)
            oos = FileOutputStream(file)
            // A null buffer makes write throw, which is caught, so the method returns the created
            // empty file.
            oos.write(buffer)
            oos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                oos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return file
    }

    fun writeFromString(fullPath: String, content: String?): File? {
        var os: FileWriter? = null
        var file: File? = null
        try {
            // The parent is everything before the last '/', e.g. "/sdcard/a/b.txt" gives
            // "/sdcard/a"; a path with no '/' makes substring throw, and null is returned.
            val path = fullPath.substring(0, fullPath.lastIndexOf('/'))
            creatDirs(path)
            if (deleteFile(fullPath)) {
                Log.d(TAG, "delete old file")
            }
            file = creatFile(fullPath)

            // false opens in overwrite mode, and text is encoded with the platform default
            // charset.
            os = FileWriter(file, false)
            os.write(content)
            os.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return file
    }

    fun writeFromString(fullPath: String, content: String?, append: Int): File? {
        var os: FileWriter? = null
        var file: File? = null
        try {
            val path = fullPath.substring(0, fullPath.lastIndexOf('/'))
            creatDirs(path)
            val inFile = File(fullPath)
            // append 0 starts over by deleting the file; any other value keeps the existing
            // content.
            if (inFile.exists() && append == 0) {
                deleteFileSafely(inFile)
            }
            // creatFile leaves an existing file untouched, so the append-mode writer below adds to
            // its end.
            file = creatFile(fullPath)

            os = FileWriter(file, true)
            os.write(content)
            os.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return file
    }

}
